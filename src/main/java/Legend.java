/*
 * Draws one row per function, 20 pixels apart: a 30-pixel line in the function's color, with its
 * label in black to the right.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

public class Legend extends Canvas {

	public void paint(Graphics g) {
		// 各グラフの色の線とラベル
		for (int funcNo = 1; funcNo <= UserFunction.getNFunc(); funcNo++) {
			int y = 20 * funcNo;
			// Uses the same color array as GraphCanvas, so each legend line matches its graph.
			g.setColor(UserFunction.getGraphColor()[funcNo]);
			g.drawLine(10, y, 40, y);
			g.setColor(Color.black);
			g.drawString(UserFunction.getLabel(funcNo), 50, y + 5);
		}
	}
}
