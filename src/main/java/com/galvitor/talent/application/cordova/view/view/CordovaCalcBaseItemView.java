/*
 * Abstract base for one calculator form element shown as an Android row. It holds the
 * CordovaCalcElement it renders, an optional provider of sibling views and a help button that
 * subclasses assign. Subclasses build their layout in inflateView, report their value through
 * getValue, restore it through setValue and announce edits through fireChangeEvent. In each shown
 * subclass, fireChangeEvent gathers all sibling views through the provider and passes them to a
 * script. Script calls go to the hosting Context when it is itself a JsInvoker, and are dropped
 * otherwise.
 */
package com.galvitor.talent.application.cordova.view.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.galvitor.talent.base.util.StringUtils;
import com.galvitor.talent.calc.cordova.JsInvoker;
import com.galvitor.talent.calc.cordova.entity.CordovaCalcElement;

import java.util.List;

import org.json.JSONObject;

public abstract class CordovaCalcBaseItemView extends LinearLayout implements JsInvoker {

    /**
     * Set after construction by setItemViewsProvider; while it is null, the subclasses' change
     * events send nothing.
     */
    ItemViewsProvider itemViewsProvider;
    
    CordovaCalcElement calcElement;
    
    protected ImageButton tipButton;
    
    public CordovaCalcBaseItemView(Context context, CordovaCalcElement calcELe) {
        super(context);
        this.calcElement = calcELe;
    }

    public CordovaCalcElement getCalcElement() {
        return calcElement;
    }

    /**
     * 渲染 View
     */
    public abstract void inflateView();
    
    /**
     * 获取该元素的数据 
     */
    public abstract String getValue();
    
    /**
     * 为该元素赋值，用于还原
     * @param calcElement
     */
    public abstract void setValue(CordovaCalcElement calcElement);
    
    /**
     * 数据发生变化时触发
     */
    public abstract void fireChangeEvent();
    
    public void setItemViewsProvider(ItemViewsProvider itemViewsProvider) {
        this.itemViewsProvider = itemViewsProvider;
    }
    
    @Override
    public void callJs(String script, String... args){
        // Only a host Context that implements JsInvoker receives the call; in any other Context
        // the script is quietly not run.
        if(getContext() != null && getContext() instanceof JsInvoker){
            ((JsInvoker) getContext()).callJs(script, args);
        }
    }
    
    @Override
    public void callJs(String script, JSONObject data){
        if(getContext() != null && getContext() instanceof JsInvoker){
            ((JsInvoker) getContext()).callJs(script, data);
        }
    }
    
    /**
     * Subclasses assign tipButton in inflateView before calling this. The button is shown only
     * when the element has non-empty help text; a layout without one is left as it is.
     */
    protected void bindHelpButton() {
        if (tipButton == null) {
            return;
        }
        if (!StringUtils.isEmpty(this.calcElement.getEleHelp())) {
            tipButton.setVisibility(View.VISIBLE);
            tipButton.setOnClickListener(new HelpClickListener(this));
        } else {
            tipButton.setVisibility(View.GONE);
        }
    }
    
    //===========================内部接口=======================================
    public interface ItemViewsProvider {
        public List<CordovaCalcBaseItemView> getViews();
    }
}
