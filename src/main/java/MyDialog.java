/*
 * Non-modal dialog (the false argument) that shows one message label and disposes itself when its
 * window is closed.
 */
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class MyDialog extends Dialog {

	public MyDialog(Frame owner, String title, String message) {
		super(owner, title, false);
		add("Center", new Label(message));
		// ウィンドウを閉じたら破棄する
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
	}
}
