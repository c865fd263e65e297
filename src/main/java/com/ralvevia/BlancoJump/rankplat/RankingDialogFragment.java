/*
 * Shows a ranking entry dialog whose app key, score and mode are stored in the fragment's argument
 * bundle by newInstance and read back in onCreateDialog. Because the values live in the arguments,
 * they survive the framework recreating the fragment. The inner dialog inflates its layout, wires
 * OK and cancel buttons, and hides the soft keyboard when Enter is pressed in the name field. OK
 * collects the entered name and the stored mode as strings, hands them to save and then dismisses;
 * cancel only dismisses.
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

public class RankingDialogFragment extends DialogFragment {
	private static final String TAG = "RankingDialogFragment";
	
	private static final String APP_KEY = "appKey";
	private static final String SCORE = "score";
	private static final String MODE = "mode";
	
	/**
	 * A non-static inner class, so the key listener can call the enclosing fragment's getActivity.
	 */
	public class RankingDialog extends Dialog implements View.OnClickListener {
		private String appKey = null;
		private long score = 0;
		private int mode = 1;

		private Button okButton = null;
		private Button ngButton = null;

		private EditText userNameEdit = null;
		private EditText modeEdit = null;
		
		public RankingDialog(FragmentActivity activity,
				String appKey, long score, int mode) {
			super(activity);
			setOwnerActivity(activity);
			
			setContentView(R.layout.ranking_dialog);
			setTitle(R.string.ranking_title);

			this.appKey = appKey;
			this.score = score;
			this.mode = mode;
			
			okButton = findViewById(R.id.button_ok);
			okButton.setOnClickListener(this);
			ngButton = findViewById(R.id.button_ng);
			ngButton.setOnClickListener(this);
			
			userNameEdit = findViewById(R.id.edit_name);
			userNameEdit.setOnKeyListener(new View.OnKeyListener() {
				
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					boolean ret = false;
					// Only the key-down half of Enter is handled, so one press hides the keyboard
					// once; returning true consumes that event.
					if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
						InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
						im.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
						ret = true;
					}
					return ret;
				}
			});			
		}

		private void save() {
			String userName = userNameEdit.getText().toString();
			// The stored mode is sent as text, while the character key, score and comment slots
			// are sent as empty strings.
			String mode = String.valueOf(this.mode);
			String charaKey = "";
			String score = "";
			String comment = "";			
			save(userName, mode, charaKey, score, comment);
		}

		private void save(final String userName,
				final String mode,
				final String charaKey,
				final String score,
				final String comment ) {
		}
		
		@Override
		public void onClick(View v) {
			// Identity comparison against the two buttons wired in the constructor; a click from
			// any other view is ignored.
			if (v == okButton) {
				// セーブする
				save();
				this.dismiss();
			} else if (v == ngButton) {
				this.dismiss();
			}
		}
	}

	/**
	 * Values travel through setArguments because a fragment recreated by the framework gets back
	 * its arguments but not constructor state.
	 */
	public static RankingDialogFragment newInstance(String appKey, long score, int mode) {
		RankingDialogFragment f = new RankingDialogFragment();

	    Bundle args = new Bundle();
	    args.putString(APP_KEY, appKey);
	    args.putLong(SCORE, score);
	    args.putInt(MODE, mode);
	    f.setArguments(args);
	    
	    return f;
	}
	
	/**
	 * Uses TAG as the fragment tag so the shown fragment can be found with findFragmentByTag.
	 */
	public void show(FragmentManager manager) {
		this.show(manager, TAG);
	}
	
	/* (非 Javadoc)
	 * @see android.support.v4.app.DialogFragment#onCreateDialog(android.os.Bundle)
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The arguments are set only by newInstance, so a fragment built any other way has no
		// bundle to read here.
		Bundle args = getArguments();
		
		return new RankingDialog(getActivity(), 
				args.getString(APP_KEY),
				args.getLong(SCORE),
				args.getInt(MODE)
				);
	}
	
}
