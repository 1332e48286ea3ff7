package com.galvitor.talent.application.cordova;

import android.view.View;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * The pregnancy calculators of the dashboard, each opened by its title and key.
 */
public class PregnantCalcsTest extends CalcPageTest {
    @Test
    public void dueDateByNaegeleWithTheCycle() {
        open("预产期", "pregnantdue");
        pickDate("period", 2025, 0, 1);
        type("cycle", "32");
        calculate();
        // 2025-01-01 + 280 + 4
        assertEquals(Arrays.asList("预产期 2025-10-12 "), rows());
    }

    @Test
    public void safeDaysAroundTheFertileWindow() {
        open("安全期", "pregnantsafe");
        pickDate("period", 2025, 2, 1);
        calculate();
        // days 1-5 period, 10-17 fertile (28 - 18 to 28 - 11), ovulation day 15
        assertEquals(Arrays.asList("月经期 2025-03-01 至 2025-03-05 ", "前安全期 2025-03-06 至 2025-03-09 ",
                "易孕期 2025-03-10 至 2025-03-17 ", "排卵日 2025-03-15 ", "后安全期 2025-03-18 至 2025-03-28 "), rows());

        type("cycle", "21");
        calculate();
        assertEquals("前安全期 无 ", rows().get(1));
        type("cycle", "20");
        calculate();
        assertEquals("请输入1至10天的经期和21天以上的周期", toast());
    }

    @Test
    public void fetalWeightByHadlock() {
        open("胎儿体重", "pregnantbaby");
        type("bpd", "9");
        type("ac", "32");
        type("fl", "7");
        calculate();
        // 10 ^ (1.335 - 0.7616 + 0.2844 + 1.4624 + 1.1361)
        assertEquals(Arrays.asList("估计体重 2860 克"), rows());

        type("ac", "");
        calculate();
        assertEquals("请输入双顶径、腹围和股骨长", toast());
    }

    @Test
    public void weightGainByBmiAndWeek() {
        open("孕妇体重", "pregnantwoman");
        type("height", "160");
        type("weight", "45");
        type("week", "27");
        calculate();
        // BMI 17.6: 0.5-2 kg in 13 weeks, then 14 x 0.44-0.58
        assertEquals(Arrays.asList("孕前BMI 17.6 ", "体重分类 偏瘦 ", "孕期总增重 12.5 至 18.0 公斤", "至本周宜增重 6.7 至 10.1 公斤"), rows());
    }

    @Test
    public void conceptionAndWeekFromPeriodOrDueDate() {
        open("怀孕日期", "pregnantdate");
        pickDate("date", 2025, 0, 1);
        type("cycle", "30");
        pickDate("today", 2025, 2, 15);
        calculate();
        // ovulation 2025-01-01 + 16; 57 + 14 days later
        assertEquals(Arrays.asList("受孕日期 2025-01-17 ", "当前孕周 10周1天 "), rows());

        choose("from", "due");
        assertEquals(View.GONE, item("cycle").getVisibility());
        pickDate("date", 2025, 9, 8);
        calculate();
        assertEquals(Arrays.asList("受孕日期 2025-01-15 ", "当前孕周 10周3天 "), rows());
        pickDate("today", 2024, 11, 31);
        calculate();
        assertEquals("计算孕周的日期不在孕期内", toast());
    }
}
