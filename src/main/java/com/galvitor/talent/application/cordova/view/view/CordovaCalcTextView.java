/*
 * Editable element built around an EditText, with an optional label, unit and help button. While
 * the field has focus, TextChangeWatcher copies each edit into value and calls fireContentChange.
 * When focus leaves, TextFocusListener restores the display and calls fireChangeEvent only if the
 * text differs from its value at focus time. A disabled element keeps a focusable field but gets
 * input type TYPE_NULL.
 */
package com.galvitor.talent.application.cordova.view.view;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galvitor.talent.base.util.StringUtils;
import com.galvitor.talent.calc.cordova.entity.CordovaCalcElement;
import com.puntek.calculator.R;

import org.json.JSONObject;

/**
 * 采集文本，该view分为两种状态（焦点-无焦点）<br/><br/>
 * 
 * 不可编辑时通过 <code>setInputType(0)</code> 设置，但仍然可以获得焦点。
 */
public class CordovaCalcTextView extends CordovaCalcBaseItemView {

    private View labelLayout;
    private TextView labelView;
    EditText inputView;
    private TextView unitView;
    /**
     * The current text; it is null if the element has no value, until setValue or an edit replaces
     * it.
     */
    String value;
    /**
     * The value captured when focus is gained; it is compared with value when focus is lost.
     */
    String originalValue;
    /**
     * Set by focused edits and not cleared here, so after one edit each later focus loss depends
     * only on originalValue and value.
     */
    boolean changed = false;
    /**
     * Edits are recorded only while this is true, so setText calls made while unfocused, including
     * those in this class, are not counted as user edits.
     */
    boolean focused = false;

    public CordovaCalcTextView(Context context, CordovaCalcElement calcELe) {
        super(context, calcELe);
    }

    @Override
    public void inflateView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootLayout = inflater.inflate(R.layout.cordova_calc_element_text_view_layout, this);
        labelLayout = rootLayout.findViewById(R.id.cordova_calc_element_input_label_layout);
        labelView = (TextView) rootLayout.findViewById(R.id.cordova_calc_element_input_label);
        tipButton = (ImageButton) rootLayout.findViewById(R.id.cordova_calc_element_input_tip);
        inputView = (EditText) rootLayout.findViewById(R.id.cordova_calc_element_input_value);
        unitView = (TextView) rootLayout.findViewById(R.id.cordova_calc_element_input_unit);
        CordovaCalcElement calcEle = getCalcElement();
        
        value = calcEle.getEleValue();
        
        boolean visible = calcEle.isVisible();
        this.setVisibility(visible ? View.VISIBLE : View.GONE);
        
        if (StringUtils.isEmpty(calcEle.getEleName())) {
            labelLayout.setVisibility(View.GONE);
        } else {
            labelLayout.setVisibility(View.VISIBLE);
            labelView.setText(calcEle.getEleName());
        }
        
        if (StringUtils.isEmpty(calcEle.getEleUnit())) {
            unitView.setVisibility(View.GONE);
        } else {
            unitView.setVisibility(View.VISIBLE);
            unitView.setText(calcEle.getEleUnit());
        }
        
        // Only the "text" input type is applied here; any other value keeps the layout's input
        // type.
        if ("text".equals(calcEle.getEleInputtype())) {
            inputView.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        
        if (calcEle.isDisable()) {
            // TYPE_NULL stops the soft keyboard from editing, while the field can still take focus
            // and be selected.
            inputView.setInputType(InputType.TYPE_NULL);
            
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                inputView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
                inputView.setTextIsSelectable(true);

                inputView.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

                    @Override
                    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                        return false;
                    }

                    @Override
                    public void onDestroyActionMode(ActionMode mode) {
                    }

                    @Override
                    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                        return true;
                    }

                    @Override
                    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                        return false;
                    }
                });

            } else {
                inputView.setLongClickable(true);
            }
        }
        
        inputView.setText(getUnitText());

        //设置placeholder
        inputView.setHint(StringUtils.nullToEmpty(calcEle.getElePlaceholder()));
        
        //直接监听内容变化
        inputView.addTextChangedListener(new TextChangeWatcher(this));
        
        // 处理焦点变化事件
        inputView.setOnFocusChangeListener(new TextFocusListener(this, calcEle));
        bindHelpButton();
    }

    @Override
    public String getValue() {
        // Commas are removed before the value is reported, so "1,234.5" becomes "1234.5".
        return StringUtils.replace(value, ",", "");
    }

    final String getUnitText() {
        return value;
    }
    
    @Override
    public void setValue(CordovaCalcElement calcElement) {
        // setValue writes the text while the field is unfocused, so the watcher ignores it and no
        // event fires.
        if (calcElement == null) {
            inputView.setText("");
            value = "";
        }else {
            String text = StringUtils.nullToEmpty(calcElement.getEleValue());
            inputView.setText(text);
            value = text;
        }
    }

    @Override
    public void fireChangeEvent() {
        if (itemViewsProvider != null && !StringUtils.isEmpty(getCalcElement().getOnTextChanged())) {
            JSONObject eleJson = CordovaCalcItemHelper.toJson(itemViewsProvider.getViews());
            callJs(getCalcElement().getOnTextChanged(), getValue(), eleJson.toString());
        }
    }
    
    /**
     * Sent on each focused edit, whereas fireChangeEvent is sent once, when focus leaves after a
     * change; both pass the comma-free value and the JSON of all views.
     */
    public void fireContentChange() {
        if (itemViewsProvider != null && !StringUtils.isEmpty(getCalcElement().getOnContentChange())) {
            JSONObject eleJson = CordovaCalcItemHelper.toJson(itemViewsProvider.getViews());
            callJs(getCalcElement().getOnContentChange(), getValue(), eleJson.toString());
        }
    }
}
