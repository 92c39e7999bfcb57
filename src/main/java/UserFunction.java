/*
 * Holds static state shared by all curves: the parameter array, the count of active functions, and
 * 1-based label and colour tables. function maps a function number to one of five formulas and
 * rejects numbers outside 0..nFunc, so setNFunc and setParam must be called before evaluating.
 */
import java.awt.Color;

abstract class UserFunction {

	private static double[] param;
	private static int nFunc;	// 計算するグラフ（関数）の数
	private final static String[] label = new String[6];
	private final static Color[] graphColor = new Color[6];

	// 各グラフ（関数）表示のラベルと色
	static {
		// graph1 の名前
		label[1] = "graph1";
		// graph2 の名前
		label[2] = "graph2";

		// graph1 の色
		graphColor[1] = Color.red;
		// graph2 の色
		graphColor[2] = Color.magenta;
	}

	/******** ユーザー関数 ********/
	public static double function(int funcNo, double x) throws IllegalArgumentException {
		// Number 0, and any number above 5 that nFunc allows, fall through to default and give 0.
		if (funcNo < 0 || nFunc < funcNo) throw new IllegalArgumentException();
		switch (funcNo) {
			case 1: return function1(x);
			case 2: return function2(x);
			case 3: return function3(x);
			case 4: return function4(x);
			case 5: return function5(x);
			default: return 0;
		}
	}

	/******** 各グラフを表す関数 ********/
	public static double function1(double x) {
		// floor(x / 12) counts completed 12-unit periods: for x = 30 it is 2, so the rising factor
		// uses 3 periods (36) and the decay runs over x - 24 = 6.
		return 0.0006684027777777779 / (1 - Math.exp(-0.0144375 * 12))
				* (1 - Math.exp(-0.0144375 * (Math.floor(x / 12.0) + 1) * 12.0))
				* Math.exp(-0.0144375 * (x - 12.0 * (Math.floor(x / 12.0) + 1 - 1)))
				* 1000;
	}

	/**
	 * A param[1] of 0 makes the divisor zero, so for x >= 0 the result is infinite rather than an
	 * exception.
	 */
	public static double function2(double x){
		// param[1] はクリアランス(mL/min/kg)
		return 0.1 / (param[1] / 1000 * 60 * 48 / 0.6930000000000001 * 60) / (1 - Math.exp(-0.0144375 * 12)) * (1 - Math.exp(-0.0144375 * (Math.floor(x / 12.0) + 1) * 12)) * Math.exp(-0.0144375 * (x - 12.0 * (Math.floor(x / 12) + 1 - 1))) * 1000;
	}

	public static double function3(double x) {
		return param[3] * x * x + param[2] * x + param[1];
	}

	public static double function4(double x) {
		return param[2] * x + param[1];
	}

	public static double function5(double x) {
		return param[1];
	}

	/******** 色を返す ********/
	public static Color[] getGraphColor() {
		// Returns the stored array itself, so a caller's changes affect every later use.
		return graphColor;
	}

	/******** 各グラフを表すラベルを返す ********/
	public static String getLabel(int i) {
		// Only slots 1 and 2 are filled, so numbers 3 to 5 within nFunc also give null.
		if (i < 1 || nFunc < i) return null;
		else return label[i];
	}

	public static int getNFunc() {
		return nFunc;
	}

	public static void setNFunc(int nFunc) {
		UserFunction.nFunc = nFunc;
	}

	public static void setParam(double[] param) {
		UserFunction.param = param;
	}
}
