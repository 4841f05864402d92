/*
 * Tints a Button's background while it is pressed and clears the tint on release, without
 * consuming the touch.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

public final class ButtonTouchHighlight implements View.OnTouchListener {
	final Button button;

	public ButtonTouchHighlight(Button button) {
		this.button = button;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			// MULTIPLY darkens the existing background instead of replacing it.
			button.getBackground().setColorFilter(0xAA9999AA, PorterDuff.Mode.MULTIPLY);
		}

		else if(event.getAction() == MotionEvent.ACTION_UP)
		{
			button.getBackground().setColorFilter(null);
		}
		// Returning false lets the button's own click handling go on.
		return false;
	}
}
