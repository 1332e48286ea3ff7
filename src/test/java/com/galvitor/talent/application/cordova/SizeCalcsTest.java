package com.galvitor.talent.application.cordova;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * The size calculators, opened as the dashboard does, from body measurements to table sizes.
 */
public class SizeCalcsTest extends CalcPageTest {
    @Test
    public void menswearFitsTheLargerOfHeightAndChest() {
        open("男装尺码", "lifemansize");
        type("height", "172");
        type("chest", "95");
        calculate();
        assertEquals(Arrays.asList("中国号型 180/96 ", "国际尺码 XL ", "欧洲尺码 52 ", "美国尺码 42 "), rows());
    }

    @Test
    public void womenswearNeedsBothMeasurements() {
        open("女装尺码", "lifewomansize");
        type("height", "158");
        type("chest", "83");
        calculate();
        assertEquals(Arrays.asList("中国号型 160/84 ", "国际尺码 M ", "欧洲尺码 36 ", "美国尺码 6 "), rows());

        type("chest", "");
        calculate();
        assertEquals("请输入身高和胸围", toast());
    }

    @Test
    public void childrenswearByHeightWithinTheTable() {
        open("童装尺码", "lifechildsize");
        type("height", "114.9");
        calculate();
        assertEquals(Arrays.asList("中国尺码 110 ", "参考年龄 4～5岁 ", "美国尺码 4T "), rows());

        type("height", "166");
        calculate();
        assertEquals("超出尺码表范围", toast());
    }

    @Test
    public void brassiereBandFromUnderbustCupFromTheDifference() {
        open("文胸尺码", "lifewenxiong");
        type("under", "73");
        type("bust", "86");
        calculate();
        assertEquals(Arrays.asList("中国/欧洲尺码 75B ", "美国/英国尺码 34B "), rows());
    }
}
