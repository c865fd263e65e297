/*
 * Shows a dialog in which the user types a mode, with only an app key carried in the fragment's
 * arguments and rebuilt into the inner dialog by onCreateDialog. The dialog inflates its page
 * layout, wires OK and cancel buttons, and hides the keyboard when Enter is pressed in the mode
 * field. OK reads the typed mode as raw text, passes it to move and then dismisses; cancel only
 * dismisses.
 */
package com.ralvevia.BlancoJump.rankplat;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.ralvevia.BlancoJump.R;

public class RankingPageDialogFragment extends DialogFragment {
	private static final String TAG = "RankingPageDialogFragment";
	
	private static final String APP_KEY = "appKey";
	
	public class RankingPageDialog extends Dialog implements View.OnClickListener {
		private String appKey = null;

		private Button okButton = null;
		private Button ngButton = null;

		private EditText modeEdit = null;
		
		public RankingPageDialog(FragmentActivity activity,
				String appKey) {
			super(activity);
			setOwnerActivity(activity);
			
			setContentView(R.layout.ranking_page_dialog);

			this.appKey = appKey;
			
			okButton = findViewById(R.id.button_ok);
			okButton.setOnClickListener(this);
			ngButton = findViewById(R.id.button_ng);
			ngButton.setOnClickListener(this);
			
			modeEdit = findViewById(R.id.edit_mode);
			modeEdit.setOnKeyListener(new View.OnKeyListener() {
				
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					boolean ret = false;
					// Only the key-down half of Enter is handled, so the keyboard is hidden once
					// per press, and the event is consumed.
					if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
						InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
						im.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
						ret = true;
					}
					return ret;
				}
			});			
		}

		private void move() {
			// The text is passed unparsed, so an empty field yields an empty string.
			String mode = modeEdit.getText().toString();

			move(mode);
		}

		private void move(final String mode) {
		}
		
		@Override
		public void onClick(View v) {
			// Compared by identity with the buttons found in the constructor; any other view does
			// nothing.
			if (v == okButton) {
				move();
				this.dismiss();
			} else if (v == ngButton) {
				this.dismiss();
			}
		}
	}

	/**
	 * Stored in the argument bundle so that a fragment recreated by the framework still has the
	 * key.
	 */
	public static RankingPageDialogFragment newInstance(String appKey) {
		RankingPageDialogFragment f = new RankingPageDialogFragment();

	    Bundle args = new Bundle();
	    args.putString(APP_KEY, appKey);
	    f.setArguments(args);
	    
	    return f;
	}
	
	public void show(FragmentManager manager) {
		this.show(manager, TAG);
	}
	
	/* (非 Javadoc)
	 * @see android.support.v4.app.DialogFragment#onCreateDialog(android.os.Bundle)
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// This is non-null only when the fragment was created through newInstance.
		Bundle args = getArguments();
		
		return new RankingPageDialog(getActivity(), 
				args.getString(APP_KEY)
				);
	}
	
}
