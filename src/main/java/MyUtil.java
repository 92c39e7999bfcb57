/*
 * Walks up the parent chain to the first Frame; returns null when no ancestor is a Frame.
 */
import java.awt.Component;
import java.awt.Frame;

public class MyUtil {

	/******** コンポーネントを持つ Frame を返す（無いときは null） ********/
	public static Frame getFrame(Component c) {
		while (c != null && !(c instanceof Frame)) {
			c = c.getParent();
		}
		return (Frame) c;
	}
}
