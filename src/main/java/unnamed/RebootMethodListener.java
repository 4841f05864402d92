/*
 * One click listener shared by Main's four mode buttons. It tells the clicked button apart by
 * reference and starts Reboot with the matching rootrebootmethod code, with no confirmation
 * dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import de.calrator.realreboot.Main;
import de.calrator.realreboot.Reboot;

public final class RebootMethodListener implements View.OnClickListener {
	final Main main;
	final Button recoveryButton;
	final Button bootLoaderButton;
	final Button softRebootButton;
	final Button shutDownButton;

	public RebootMethodListener(Main main, Button recoveryButton, Button bootLoaderButton, Button softRebootButton, Button shutDownButton) {
		this.main = main;
		this.recoveryButton = recoveryButton;
		this.bootLoaderButton = bootLoaderButton;
		this.softRebootButton = softRebootButton;
		this.shutDownButton = shutDownButton;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.main, Reboot.class);
		// Example: tapping soft reboot sends 11, so Reboot uses mode 11 instead of the saved
		// preference. A view matching none of the four sends no extra, and Reboot falls back to
		// the saved method.
		if (view == this.recoveryButton) intent.putExtra("rootrebootmethod", 10);
		if (view == this.bootLoaderButton) intent.putExtra("rootrebootmethod", 12);
		if (view == this.softRebootButton) intent.putExtra("rootrebootmethod", 11);
		if (view == this.shutDownButton) intent.putExtra("rootrebootmethod", 14);
		this.main.startActivity(intent);
	}
}
