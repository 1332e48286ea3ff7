/*
 * Builds a dialog that either takes a line of text or shows read-only scrollable text, with a
 * title, a close button and one or two labelled buttons. A caller stores settings through a
 * configure overload and then shows the fragment, and onCreateView reads those fields to fill one
 * of the two layouts. The three click listeners read mode and inputEditText back from here and
 * report through notifyResult, which never dismisses the dialog.
 */
package com.galvitor.talent.common.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.InputFilter;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvitor.talent.base.util.StringUtils;
import com.puntek.calculator.R;

public class InputDialogFragment extends DialogFragment {
    /**
     * result is RESULT_CLOSE, RESULT_LEFT or RESULT_RIGHT; input is the field text in MODE_INPUT
     * and an empty string in MODE_CONTENT.
     */
    public interface OnResultListener {
        void onResult(DialogFragment dialog, String input, int result);
    }
    public static final int MODE_INPUT = 0x0001;
    public static final int MODE_CONTENT = 0x0002;

    public static final int RESULT_CLOSE = 0x0001;
    public static final int RESULT_LEFT = 0x0002;
    public static final int RESULT_RIGHT = 0x0003;
    /**
     * Zero or less leaves the input field without a length filter.
     */
    private int maxLength = 0;

    int mode = InputDialogFragment.MODE_INPUT;

	private int titleResId;
	private String titleText;
	private int hintResId;
	private int[] buttonLabels;
    private String contentText;
    private OnResultListener listener;

    private TextView titleView;
    private TextView contentView;
    private LinearLayout inputLayout;
    private TextView inputHintView;
    EditText inputEditText;
    private LinearLayout confirmContentLayout;
	
    private TextView dividerView;
    private ImageButton closeButton;
    private Button leftButton;
    private Button rightButton;

    /**
     * buttonLabels must hold at least one string resource id, since onCreateView reads its first
     * entry unconditionally. mode and maxLength keep their current values, MODE_INPUT and 0 on a
     * fresh instance.
     */
    public void configure(int titleResId,
			String text,
			int hintResId,
			int[] buttonLabels,
			OnResultListener listener) {
    	this.titleResId = titleResId;
    	this.contentText = text;
		this.hintResId = hintResId;
		this.buttonLabels = buttonLabels;
		this.listener = listener;
	}

    public void configure(int titleResId,
			String text,
			int hintResId,
			int[] buttonLabels,
			OnResultListener listener, int maxLength) {
        configure(titleResId, text, hintResId, buttonLabels, listener);
        this.maxLength = maxLength;
	}

    public void configure(int titleResId,
			String text,
			int hintResId,
			int[] buttonLabels,
			OnResultListener listener, int maxLength,
            int mode) {
        configure(titleResId, text, hintResId, buttonLabels, listener, maxLength);
        this.mode = mode;
	}

    /**
     * Sets a literal title instead of a resource id. hintResId and maxLength keep their earlier
     * values, which are 0 on a fresh instance.
     */
    public void configure(String titleText,
            String contentText,
            int[] buttonLabels, 
            OnResultListener listener,
            int mode) {
        this.titleText = titleText;
        this.buttonLabels = buttonLabels;
        this.contentText = contentText;
        this.listener = listener;
        this.mode = mode;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
    	View inputView = inflater.inflate(R.layout.common_input_dialog_layout, container);
    	titleView = (TextView)inputView.findViewById(R.id.common_dialog_title);
    	closeButton = (ImageButton)inputView.findViewById(R.id.common_dialog_close);
        confirmContentLayout = (LinearLayout)inputView.findViewById(R.id.common_dialog_confirm_content_layout);
        inputLayout = (LinearLayout)inputView.findViewById(R.id.common_dialog_input_layout);
        // inputEditText is looked up only in MODE_INPUT, so it stays null in content mode, where
        // the listeners never read it.
        switch (mode) {
        case MODE_INPUT:
            inputEditText = (EditText)inputView.findViewById(R.id.common_dialog_input_edit_text);
            inputHintView = (TextView)inputView.findViewById(R.id.common_dialog_input_edit_text_hint_textview);
            inputEditText.setText(contentText);
            inputLayout.setVisibility(View.VISIBLE);
            confirmContentLayout.setVisibility(View.GONE);
    		// Example: maxLength 8 stops further typing once the field holds 8 characters.
    		if (maxLength > 0) {
    			inputEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
    		}
            // The string-title overload leaves hintResId at 0, which names no string.
            if (hintResId != 0) {
                inputHintView.setText(hintResId);
            }
            break;
        case MODE_CONTENT:
            contentView = (TextView)inputView.findViewById(R.id.common_dialog_content_textview);
            contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
            contentView.setText(contentText);
            inputLayout.setVisibility(View.GONE);
            confirmContentLayout.setVisibility(View.VISIBLE);
            break;
        default:
            break;
        }
    	
    	dividerView = (TextView)inputView.findViewById(R.id.common_dialog_button_divier_textview);
    	leftButton = (Button)inputView.findViewById(R.id.common_dialog_left_button);
    	rightButton = (Button)inputView.findViewById(R.id.common_dialog_right_button);
    	
    	// A non-empty titleText from the string overload wins; otherwise titleResId is shown.
    	if (!StringUtils.isEmpty(titleText)) {
    	    titleView.setText(titleText);
    	} else {
    	    titleView.setText(titleResId);
    	}
        
    	closeButton.setOnClickListener(new InputCloseClickListener(this));
    	
		leftButton.setText(buttonLabels[0]);
		leftButton.setOnClickListener(new InputLeftClickListener(this));
		
		// With one label the divider and right button are hidden; labels past the second are
		// ignored.
		if (buttonLabels.length >= 2) {
			rightButton.setText(buttonLabels[1]);
			rightButton.setOnClickListener(new InputRightClickListener(this));
		} else {
			dividerView.setVisibility(View.GONE);
			rightButton.setVisibility(View.GONE);
		}
    	
    	return inputView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Set here, before the dialog is built, so the platform title bar is dropped and the
            // layout's own title view is the only one.
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.common_dialog_style);
            // A fragment the system recreates gets no configure call; its settings come back here.
            if (savedInstanceState != null) {
                titleResId = savedInstanceState.getInt("titleResId");
                titleText = savedInstanceState.getString("titleText");
                hintResId = savedInstanceState.getInt("hintResId");
                buttonLabels = savedInstanceState.getIntArray("buttonLabels");
                contentText = savedInstanceState.getString("contentText");
                maxLength = savedInstanceState.getInt("maxLength");
                mode = savedInstanceState.getInt("mode");
            }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("titleResId", titleResId);
        outState.putString("titleText", titleText);
        outState.putInt("hintResId", hintResId);
        outState.putIntArray("buttonLabels", buttonLabels);
        outState.putString("contentText", contentText);
        outState.putInt("maxLength", maxLength);
        outState.putInt("mode", mode);
    }
    
    /**
     * Without a listener a press is ignored and the dialog stays open.
     */
    void notifyResult(String input, int result) {
    	if (listener != null) {
    		listener.onResult(this, input, result);
    	}
    }
}
