/*
 * Starts the application through Graph.main, takes the newest frame and waits until the canvas
 * holds data. The tests then set the clearance field and fire the update button. They check the
 * computed arrays, the y limits, the painted colors, and the error dialogs owned by the frame.
 * After each test the frame is disposed.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import org.junit.After;
import org.junit.Test;

public class GraphTest {

	Frame frame;
	Graph graph;

	// Graph.main で起動し，最初の描画で計算されるまで待つ
	void start(String[] args) throws Exception {
		Graph.main(args);
		Frame[] frames = Frame.getFrames();
		// Assumes the frame opened last is the newest one in the list.
		frame = frames[frames.length - 1];
		assertEquals("Graph", frame.getTitle());
		graph = (Graph) frame.getComponent(0);
		// Polls at most 100 times, 50 ms apart, which gives about 5 seconds in all.
		for (int i = 0; i < 100 && graph.graphCanvas1.y == null; i++) Thread.sleep(50);
		assertNotNull(graph.graphCanvas1.y);
	}

	// クリアランスを入れて更新ボタンを押す
	void submit(String text) {
		graph.param1.setText(text);
		// dispatchEvent delivers the event on this thread, so the update has finished before
		// submit returns.
		graph.submit.dispatchEvent(new ActionEvent(graph.submit, ActionEvent.ACTION_PERFORMED, "更新"));
	}

	MyDialog dialog(String title) {
		Window[] owned = frame.getOwnedWindows();
		for (int i = 0; i < owned.length; i++) {
			if (owned[i] instanceof MyDialog && ((MyDialog) owned[i]).getTitle().equals(title)) return (MyDialog) owned[i];
		}
		// Returns null when no owned MyDialog has that title.
		return null;
	}

	// 描いた絵に graph1 と graph2 の色があるか
	void assertPaintsBothColors(Component c) {
		// Paints into an offscreen image of the component's current size, then looks for exact RGB
		// matches.
		BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		c.paint(image.getGraphics());
		boolean red = false, magenta = false;
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				red |= image.getRGB(x, y) == Color.red.getRGB();
				magenta |= image.getRGB(x, y) == Color.magenta.getRGB();
			}
		}
		assertTrue(red && magenta);
	}

	@After
	public void close() {
		frame.dispose();
	}

	@Test
	public void startWithOptions() throws Exception {
		// The 0 flags turn auto range off, so the fixed limits 0.5 and 2.5 must survive allCalc.
		start(new String[] {"-yMinAuto", "0", "-yMaxAuto", "0", "-yMin", "0.5", "-yMax", "2.5"});
		GraphCanvas c = graph.graphCanvas1;
		// Two functions plus the unused row 0.
		assertEquals(3, c.y.length);
		assertEquals(UserFunction.function1(96), c.y[1][c.y[1].length - 1], 1e-12);
		assertTrue(c.y[2][0] > 0);
		// 24 時間目 (75 点目) の投与で 1 回分 (0 時間目の値) だけ上がる
		for (int f = 1; f <= 2; f++) assertEquals(c.y[f][0], c.y[f][75] - c.y[f][74] * c.y[f][1] / c.y[f][0], 1e-12);
		assertEquals(0.5, c.yMin, 0);
		assertEquals(2.5, c.yMax, 0);
		assertPaintsBothColors(c);
		assertPaintsBothColors(graph.legend1);
	}

	@Test
	public void submitHalvesGraph2AndSetsAutoRange() throws Exception {
		start(new String[0]);
		double[][] before = graph.graphCanvas1.y;
		// Input 1.4 must leave graph 1 unchanged and halve every point of graph 2.
		submit("1.4");
		double[][] after = graph.graphCanvas1.y;
		assertArrayEquals(before[1], after[1], 0);
		double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
		for (int i = 0; i < after[2].length; i++) {
			assertEquals(before[2][i] / 2, after[2][i], 1e-12);
			min = Math.min(min, Math.min(after[1][i], after[2][i]));
			max = Math.max(max, Math.max(after[1][i], after[2][i]));
		}
		// With the default start, auto range holds both limits at the exact extremes of the two
		// graphs.
		assertEquals(min, graph.graphCanvas1.yMin, 0);
		assertEquals(max, graph.graphCanvas1.yMax, 0);
	}

	@Test
	public void wrongInputShowsDialog() throws Exception {
		start(new String[0]);
		double[][] before = graph.graphCanvas1.y;
		submit("abc");
		MyDialog d = dialog("入力値エラー");
		assertTrue(d.isShowing());
		assertEquals("正しい値を入力してください", ((Label) d.getComponent(0)).getText());
		// Invalid input must not recalculate anything.
		assertArrayEquals(before[2], graph.graphCanvas1.y[2], 0);
		// ウィンドウを閉じると破棄される
		d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING));
		assertFalse(d.isDisplayable());
	}

	@Test
	public void zeroClearanceShowsOverflowDialog() throws Exception {
		start(new String[0]);
		double[][] before = graph.graphCanvas1.y;
		submit("0");
		assertTrue(dialog("すみません").isShowing());
		// The same array object is still held, so the failed calculation stored nothing.
		assertSame(before, graph.graphCanvas1.y);
	}
}
