/*
 * Builds an AWT applet that plots curves: init lays out a label, a text field, an update button, a
 * legend and a GraphCanvas, then reads applet parameters that choose automatic y scaling and the
 * number of functions, and loads the field's value into a parameter array. Pressing the button
 * re-reads the field, hands the array to UserFunction, asks the canvas to recompute and repaints
 * it. main runs the same applet inside a Frame, with a stub supplying the parameters, and then
 * lets command-line flags override the y settings.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class Graph extends Applet {

	private static final boolean DEV = false;

	/**
	 * Shared with UserFunction by reference; only index 1 is written here, from the text field,
	 * and every other entry stays 0.0.
	 */
	private double[] param = new double[31];
	Label label1 = new Label();
	TextField param1 = new TextField();
	Button submit = new Button();
	Legend legend1 = new Legend();
	GraphCanvas graphCanvas1 = new GraphCanvas();

	public void init() {
		// With no layout manager, each setBounds call below fixes a component's pixel position and
		// size.
		setLayout(null);
		setBackground(Color.white);
		setSize(551, 616);
		label1.setText("クリアランス(mL/min/kg)");
		add(label1);
		label1.setBounds(84, 480, 150, 20);
		param1.setText("0.7");
		add(param1);
		param1.setBounds(240, 480, 80, 20);
		submit.setLabel("更新");
		add(submit);
		submit.setBackground(Color.lightGray);
		submit.setBounds(84, 444, 80, 20);
		add(legend1);
		legend1.setBounds(348, 408, 144, 120);
		add(graphCanvas1);
		graphCanvas1.setBounds(60, 12, 384, 372);

		SymAction lSymAction = new SymAction();
		submit.addActionListener(lSymAction);

		// Each flag becomes true only when its applet parameter parses to exactly 1.
		boolean yMinAuto = false, yMaxAuto = false;
		// yMinAuto の値の変更
		if(Integer.valueOf(this.getParameter("YMINI_AUTO")).intValue() == 1){
			yMinAuto = true;
		}
		// yMaxAuto の値の変更
		if(Integer.valueOf(this.getParameter("YMAX_AUTO")).intValue() == 1){
			yMaxAuto = true;
		}
		graphCanvas1.setYAuto(yMinAuto, yMaxAuto);

		double yMin = 0, yMax = 3;
		graphCanvas1.setYMinMaxValue(yMin, yMax);

		// 計算するグラフ（関数）の数
		int nFunc = Integer.valueOf(this.getParameter("GRAPHNUM")).intValue();
		// GRAPHNUM sets the highest function number that UserFunction.function and getLabel
		// accept.
		UserFunction.setNFunc(nFunc);

		// Loads the default text 0.7 into param[1], so the functions have a value before the first
		// update.
		setCurrentValue();
	}

	public static void main(String args[]) {

		Frame f = new Frame("Graph");
		Graph graph = new Graph();
		// ブラウザの代わりにパラメータを渡す
		graph.setStub(new java.applet.AppletStub() {
			public String getParameter(String name) {
				if (name.equals("GRAPHNUM")) return "2";
				if (name.equals("YMINI_AUTO") || name.equals("YMAX_AUTO")) return "1";
				return null;
			}
			public boolean isActive() { return true; }
			public java.net.URL getDocumentBase() { return null; }
			public java.net.URL getCodeBase() { return null; }
			public java.applet.AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) {}
		});
		graph.init();

		// デフォルトの引数（yMinAuto, yMaxAuto はTrue, yMin, yMax は0）
		boolean yMinAuto = true, yMaxAuto = true;
		double yMin = 0, yMax = 0;
		// 引数で指定されたとき
		for(int i = 0; i < args.length; i++){
			// yMinAuto の値の変更
			if(args[i].compareTo("-yMinAuto")==0){
				// Each flag takes the next argument as its value, and for the auto flags only 0
				// changes anything; for example, -yMinAuto 0 -yMax 5 turns off the automatic
				// minimum and sets the maximum to 5.
				i++;
				if(i < args.length && Integer.valueOf(args[i]).intValue() == 0){
					yMinAuto = false;
				}
			}
			// yMaxAuto の値の変更
			if(args[i].compareTo("-yMaxAuto")==0){
				i++;
				if(i < args.length && Integer.valueOf(args[i]).intValue() == 0){
					yMaxAuto = false;
				}
			}
			// YMin の値の変更
			if(args[i].compareTo("-yMin")==0){
				i++;
				if(i < args.length){
					yMin = Double.valueOf(args[i]).doubleValue();
				}
			}
			// YMax の値の変更
			if(args[i].compareTo("-yMax")==0){
				i++;
				if(i < args.length){
					yMax = Double.valueOf(args[i]).doubleValue();
				}
			}
		}
		// These calls run after init, so command-line values replace the ones init set.
		graph.graphCanvas1.setYAuto(yMinAuto, yMaxAuto);
		graph.graphCanvas1.setYMinMaxValue(yMin, yMax);
		graph.start();
		f.add("Center", graph);
		f.setSize(551, 616);
		f.show();
	}

	public void setCurrentValue()
	{
		try {
			double xMin = 0 , xMax = 96;
			if (xMax <= xMin) {
				Frame f = MyUtil.getFrame(this);
				MyDialog myDialog = new MyDialog(f, "入力値エラー", "x の最大値と最小値を入れ替えてください");
				myDialog.setSize(300, 35);
				myDialog.setVisible(true);
			} else {
				graphCanvas1.setXMinMaxValue(xMin, xMax);	// 最大値、最小値を設定
				// グラフのパラメータ
				param[1] = Double.valueOf(param1.getText()).doubleValue();

				// Passes the array itself, so the functions read whatever is stored in it later.
				UserFunction.setParam(param);
			}
		} catch (NumberFormatException e) {
			// Reached when the field's text is not a number; param[1] keeps its previous value.
			Frame f = MyUtil.getFrame(this);
			MyDialog myDialog = new MyDialog(f, "入力値エラー", "正しい値を入力してください");
			myDialog.setSize(220, 35);
			myDialog.setVisible(true);
		}
	}

	/**
	 * The new field value must reach UserFunction before allCalc recomputes the curves, and the
	 * repaint runs whether or not the calculation overflowed.
	 */
	void submit_ActionPerformed(ActionEvent event) {
		// 更新ボタンが押されたときの処理
		setCurrentValue();
		try {
			graphCanvas1.allCalc();
		} catch (MyOverFlowException mofe) {
			Frame f = MyUtil.getFrame(this);
			String msg = "もう少し小さな値でお願いします．";
			MyDialog myDialog = new MyDialog(f, "すみません", msg);
			myDialog.setSize(250, 35);
			myDialog.setVisible(true);
		}
		graphCanvas1.repaint();
	}

	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			// Only events from the update button are handled; other sources are ignored.
			Object object = event.getSource();
			if (object == submit)
				submit_ActionPerformed(event);
		}
	}
}
