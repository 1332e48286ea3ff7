package com.galvitor.talent.calc.touch.model;

import com.galvitor.talent.base.util.time.DateTime;

/**
 * 一条计算历史: expression = result, an optional description, and its times. The id is given when
 * the item is saved and is used as the id of its row view.
 */
public class HistoryItem {

    private int id;
    private String expression;
    private String result;
    private String description;
    private DateTime createTime;
    private DateTime updateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public DateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(DateTime createTime) {
        this.createTime = createTime;
    }

    public DateTime getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(DateTime updateTime) {
        this.updateTime = updateTime;
    }
}
