package textlayout;

import android.text.Spannable;

/**
 * Base class for spannable text implementations.
 */
public abstract class SpannableBase implements Spannable {
}
