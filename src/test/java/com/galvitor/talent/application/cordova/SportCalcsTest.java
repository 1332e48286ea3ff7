package com.galvitor.talent.application.cordova;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * The sport calculators of the dashboard, each opened by its title and key.
 */
public class SportCalcsTest extends CalcPageTest {
    @Test
    public void runExpFromSpeedWeightAndTime() {
        open("跑步消耗", "sportrunexp");
        type("weight", "60");
        choose("met", "9.8");
        type("minutes", "30");
        calculate();
        // 9.8 MET x 60 kg x 0.5 h
        assertEquals(Arrays.asList("消耗热量 294 千卡"), rows());
    }

    @Test
    public void runPaceAndSpeed() {
        open("跑步训练", "sportrun");
        type("distance", "10");
        type("minutes", "55");
        calculate();
        assertEquals(Arrays.asList("配速 5分30秒 /公里", "速度 10.91 公里/小时"), rows());

        type("distance", "0");
        calculate();
        assertEquals("请输入距离和用时", toast());
    }

    @Test
    public void basalByMifflinStJeor() {
        open("基础代谢", "sportbasal");
        type("age", "30");
        type("height", "175");
        type("weight", "70");
        calculate();
        // 700 + 1093.75 - 150 + 5
        assertEquals(Arrays.asList("基础代谢 1649 千卡/天"), rows());
    }

    @Test
    public void exerciseEnergyOfTheActivity() {
        open("运动卡路里", "sportexp");
        choose("met", "7.5");
        type("weight", "60");
        type("minutes", "30");
        calculate();
        assertEquals(Arrays.asList("消耗热量 225 千卡"), rows());
    }

    @Test
    public void dayNeedFromBasalAndActivityLevel() {
        open("每日卡路里", "sportdayexp");
        choose("sex", "female");
        type("age", "25");
        type("height", "160");
        type("weight", "50");
        choose("level", "1.76");
        calculate();
        // 500 + 1000 - 125 - 161 = 1214, x 1.76
        assertEquals(Arrays.asList("基础代谢 1214 千卡/天", "每日消耗 2137 千卡/天"), rows());

        type("height", "");
        calculate();
        assertEquals("请输入年龄、身高和体重", toast());
    }
}
