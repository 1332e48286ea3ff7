package com.galvitor.talent.application.cordova;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * The social insurance calculators, opened as the dashboard opens them, against figures worked out
 * by hand.
 */
public class InsuranceCalcsTest extends CalcPageTest {

    @Test
    public void medical() {
        open("医疗保险", "insurancemedical");
        type("base", "10000");
        calculate();
        assertEquals(Arrays.asList("单位缴纳 800.00 元/月", "个人缴纳 200.00 元/月", "合计 1000.00 元/月"), rows());
    }

    @Test
    public void workInjury() {
        open("工伤保险", "insurancegongshang");
        type("base", "10000");
        choose("rate", "0.7");
        calculate();
        assertEquals(Arrays.asList("单位缴纳 70.00 元/月", "个人缴纳 0.00 元/月", "合计 70.00 元/月"), rows());
    }

    @Test
    public void pension() {
        open("养老保险", "insuranceyanglao");
        type("base", "8000");
        calculate();
        assertEquals(Arrays.asList("单位缴纳 1280.00 元/月", "个人缴纳 640.00 元/月", "合计 1920.00 元/月"), rows());
    }

    @Test
    public void retirement() {
        open("退休金", "insurancetuixiu");
        pickDate("birth", 1970, 4, 15);
        type("years", "35");
        type("wage", "10000");
        type("account", "200000");
        calculate();
        assertEquals(Arrays.asList("退休年龄 61岁5个月 ", "退休时间 2031-10 ", "基础养老金 3500.00 元/月",
                "个人账户养老金 1515.15 元/月", "养老金合计 5015.15 元/月"), rows());

        // women workers: a month later for every two months of birth from 1975
        pickDate("birth", 1980, 2, 15);
        choose("type", "50");
        calculate();
        assertEquals(Arrays.asList("退休年龄 52岁8个月 ", "退休时间 2032-11 "), rows().subList(0, 2));
        assertEquals("个人账户养老金 1081.08 元/月", rows().get(3));
    }

    @Test
    public void unemployment() {
        open("失业保险", "insuranceshiye");
        type("base", "10000");
        type("years", "6");
        calculate();
        assertEquals(Arrays.asList("单位缴纳 50.00 元/月", "个人缴纳 50.00 元/月", "合计 100.00 元/月",
                "最长领取期限 18 个月"), rows());
    }

    @Test
    public void lifeCover() {
        open("寿险额度", "insuranceshouxian");
        type("expense", "15");
        type("years", "20");
        type("debt", "100");
        type("assets", "80");
        calculate();
        assertEquals(Arrays.asList("保障需求 400.00 万元", "现有资产及保额 80.00 万元", "建议寿险额度 320.00 万元"), rows());
    }

    @Test
    public void emptyBaseAsksForIt() {
        open("医疗保险", "insurancemedical");
        calculate();
        assertEquals("请输入缴费基数", toast());
        assertEquals(0, rows().size());
    }
}
