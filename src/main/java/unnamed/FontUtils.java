/*
 * Walks a view tree recursively and sets one of two asset fonts on each text widget. Checkboxes,
 * radio buttons and non-bold text get the regular font; buttons and text already bold get the bold
 * one. Both typefaces are loaded on the first call and kept in static fields shared by every
 * activity.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

public final class FontUtils {
	private static Typeface regularFont=null;
	private static Typeface boldFont=null;
	private static String logTag = "utils";

    public static void applyFonts(Context context,View v) {
		// The loading sits outside the try, so a missing asset fails the caller instead of being
		// logged.
		if (regularFont==null) regularFont= Typeface.createFromAsset(context.getAssets(), "roboto_regular.ttf");
		if (boldFont==null) boldFont= Typeface.createFromAsset(context.getAssets(), "roboto_bold.ttf");
        // The type tests run from most to least specific. CheckBox and RadioButton are Buttons,
        // and Button is a TextView, so reordering the tests would give them the wrong font.
        try
        {
            if (v instanceof ViewGroup){
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    applyFonts(context,child);
                }
            }
            else if (v instanceof CheckBox)
            {
                ((CheckBox) v).setTypeface(regularFont);
            } else if (v instanceof RadioButton)
            {
                ((RadioButton) v).setTypeface(regularFont);
            }
            else if (v instanceof Button)
            {
                ((Button) v).setTypeface(boldFont);
            }
            else if (v instanceof TextView)
            {
                // A TextView styled bold in the layout keeps its weight by getting the bold asset.
                // getTypeface can return null, hence the check.
                if (((TextView) v).getTypeface() != null && ((TextView) v).getTypeface().isBold())
                {
                    ((TextView) v).setTypeface(boldFont);
                } else {
                    ((TextView) v).setTypeface(regularFont);
                }
            }
        }catch(Exception e){
            // Only this view's subtree is skipped. The parent's loop carries on with the next
            // child.
            Log.e(logTag, "error on font",e);
        }
    }
}
