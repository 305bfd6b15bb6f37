package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2441821.component.MyRange;

public final class RangeTextWatcher implements TextWatcher { 
	private MyRange range;
	
	public RangeTextWatcher(MyRange range) {
		this.range = range;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Text that cannot be parsed, such as empty text, is not reported to the listener.
		try {
			if (MyRange.getListener(range) != null)
				MyRange.getListener(range).onValueChanged(Integer.parseInt(MyRange.getEditText(range).getText().toString()));
		} catch (java.lang.NumberFormatException e) {}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Input is capped at 5 characters and at the range max. Each setText re-enters this
		// watcher; the capped text is the one checked below.
		if (s.length() > 5)
			MyRange.getEditText(range).setText(s = s.subSequence(0, 5));
		// Non-digit text here throws a NumberFormatException that is not caught.
		if (s.length() != 0 && Integer.parseInt(s.toString()) > MyRange.getMax(range))
			MyRange.getEditText(range).setText(MyRange.getMax(range) + "");
		// Keeps the cursor at the end after any rewrite.
		MyRange.getEditText(range).setSelection(MyRange.getEditText(range).getText().length());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}
}
