/*
 * Shows the fixed common_process_dialog layout in the shared dialog style without a title bar. It
 * takes no data and offers no callback, so callers only show and dismiss it.
 */
package com.galvitor.talent.common.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.puntek.calculator.R;

public class ProcessDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
    	return inflater.inflate(R.layout.common_process_dialog, container);
     }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.common_dialog_style);
    }
}
