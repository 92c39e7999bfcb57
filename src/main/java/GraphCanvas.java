/*
 * Samples each user function at N+1 evenly spaced x values from xMin to xMax and stores the
 * results in y. allCalc can also set the y limits to the lowest and highest value across all
 * functions. paint draws a frame with its four end values, then one polyline per function, scaled
 * so that yMin sits on the bottom edge and yMax on the top edge. The setters only store values, so
 * a new range takes effect at the next allCalc. If y is still null, paint runs allCalc first.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

public class GraphCanvas extends Canvas {

	private static final int N = 300;	// 計算する点の数
	double xMin, xMax, yMin, yMax;
	boolean yMinAuto, yMaxAuto;
	double[][] y;	// 各グラフの値（null のときはまだ計算していない）

	public void setXMinMaxValue(double xMin, double xMax) {
		this.xMin = xMin;
		this.xMax = xMax;
	}

	public void setYMinMaxValue(double yMin, double yMax) {
		this.yMin = yMin;
		this.yMax = yMax;
	}

	public void setYAuto(boolean yMinAuto, boolean yMaxAuto) {
		this.yMinAuto = yMinAuto;
		this.yMaxAuto = yMaxAuto;
	}

	/******** 全グラフの計算 ********/
	public void allCalc() throws MyOverFlowException {
		int nFunc = UserFunction.getNFunc();
		// Row 0 is never filled, so rows line up with function numbers starting at 1.
		double[][] v = new double[nFunc + 1][N + 1];
		// These start values let the first sample replace both; with no functions the loops never
		// run, and an auto limit would take these values.
		double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
		for (int funcNo = 1; funcNo <= nFunc; funcNo++) {
			for (int i = 0; i <= N; i++) {
				// With xMin 0 and xMax 96, i = 75 gives 0 + 96 * 75 / 300 = 24.
				double d = UserFunction.function(funcNo, xMin + (xMax - xMin) * i / N);
				// 描けない値のときは前のグラフのまま
				if (Double.isNaN(d) || Double.isInfinite(d)) throw new MyOverFlowException();
				v[funcNo][i] = d;
				min = Math.min(min, d);
				max = Math.max(max, d);
			}
		}
		// Auto limits span every function together, not each graph on its own.
		if (yMinAuto) yMin = min;
		if (yMaxAuto) yMax = max;
		// Assigned only after every point succeeded, so a thrown exception leaves the previous
		// arrays and limits untouched.
		y = v;
	}

	public void paint(Graphics g) {
		if (y == null) {
			try {
				allCalc();
			} catch (MyOverFlowException e) {
				// 計算できないときはグラフを描かない
			}
		}
		// 枠と両端の数値
		int left = 40, top = 10, w = getSize().width - 50, h = getSize().height - 30;
		g.setColor(Color.black);
		g.drawRect(left, top, w, h);
		// Rounds to two decimals, e.g. 2.456 → round(245.6) = 246 → 2.46.
		g.drawString("" + Math.round(xMin * 100) / 100.0, left, top + h + 15);
		g.drawString("" + Math.round(xMax * 100) / 100.0, left + w - 25, top + h + 15);
		g.drawString("" + Math.round(yMin * 100) / 100.0, 5, top + h);
		g.drawString("" + Math.round(yMax * 100) / 100.0, 5, top + 10);
		// Reached when the calculation failed, so the frame and labels are still drawn without
		// graphs.
		if (y == null) return;
		// 各グラフを折れ線で描く（枠の外は切る）
		g.clipRect(left, top, w + 1, h + 1);
		int[] px = new int[N + 1], py = new int[N + 1];
		for (int funcNo = 1; funcNo < y.length; funcNo++) {
			for (int i = 0; i <= N; i++) {
				px[i] = left + w * i / N;
				// Screen y grows downward, hence the subtraction: with h 200, yMin 0, yMax 2 and
				// value 1.5, py = top + 200 - 150 = top + 50.
				py[i] = top + h - (int) (h * (y[funcNo][i] - yMin) / (yMax - yMin));
			}
			g.setColor(UserFunction.getGraphColor()[funcNo]);
			g.drawPolyline(px, py, N + 1);
		}
	}
}
