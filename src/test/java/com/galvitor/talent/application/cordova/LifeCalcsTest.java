package com.galvitor.talent.application.cordova;

import com.galvitor.talent.common.net.request.HttpRequest;

import org.junit.Test;

import java.net.ServerSocket;
import java.time.LocalDate;
import java.time.Period;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * The life calculators, opened as the dashboard does, against figures worked out by hand; the
 * phone number and IP address look-ups against the stand-in server.
 */
public class LifeCalcsTest extends CalcPageTest {
    @Test
    public void birthGivesTheFourPillars() {
        open("生辰八字", "lifebirth");
        pickDate("date", 1949, 9, 1);
        choose("hour", "7");
        calculate();
        assertEquals(Arrays.asList("年柱 己丑 ", "月柱 癸酉 ", "日柱 甲子 ", "时柱 辛未 "), rows());
    }

    @Test
    public void birthYearAndMonthTurnAtTheStartOfSpring() {
        open("生辰八字", "lifebirth");
        pickDate("date", 2024, 1, 4);
        calculate();
        assertEquals(Arrays.asList("年柱 癸卯 ", "月柱 乙丑 ", "日柱 戊戌 ", "时柱 壬子 "), rows());
        choose("hour", "11");
        calculate();
        assertEquals(Arrays.asList("年柱 甲辰 ", "月柱 丙寅 ", "日柱 戊戌 ", "时柱 癸亥 "), rows());
    }

    @Test
    public void luckScoresTheNameAndNeedsOne() {
        open("人品计算器", "lifeluck");
        type("name", "张三");
        calculate();
        assertEquals(Arrays.asList("人品值 70 分", "评语 人品不错 "), rows());

        type("name", "");
        calculate();
        assertEquals("请输入姓名", toast());
    }

    @Test
    public void fateScoresTwoNames() {
        open("缘分测试", "lifefate");
        type("name", "张三");
        type("other", "李四");
        calculate();
        assertEquals(Arrays.asList("缘分指数 10 分", "评语 缘分尚浅 "), rows());
    }

    @Test
    public void identityChecksTheNumberAndReadsIt() {
        open("身份证归属地", "lifeindentity");
        type("id", "11010519491231002x");
        calculate();
        int age = Period.between(LocalDate.of(1949, 12, 31), LocalDate.now()).getYears();
        assertEquals(Arrays.asList("校验码 正确 ", "归属地 北京 ", "出生日期 1949-12-31 ", "性别 女 ", "年龄 " + age + " 岁"), rows());

        type("id", "110105194912310021");
        calculate();
        assertEquals("校验码 错误，应为X ", rows().get(0));
    }

    @Test
    public void dateCountsDaysBetweenAndAddsDays() {
        open("日期计算", "lifedate");
        pickDate("start", 2025, 0, 1);
        pickDate("end", 2025, 11, 25);
        calculate();
        assertEquals(Arrays.asList("相隔天数 358 天", "起始日期 2025-01-01 星期三 ", "结束日期 2025-12-25 星期四 "), rows());

        choose("mode", "add");
        type("days", "-100");
        calculate();
        assertEquals(Arrays.asList("起始日期 2025-01-01 星期三 ", "推算日期 2024-09-23 星期一 "), rows());
    }

    @Test
    public void lunarDateOfALeapMonth() {
        open("农历转换", "lifelunar");
        pickDate("date", 2023, 2, 22);
        calculate();
        assertEquals(Arrays.asList("农历 2023年闰二月初一 ", "干支 癸卯年 ", "生肖 兔 "), rows());
    }

    @Test
    public void radixConvertsFromTheChosenBase() {
        open("进制转换", "commonradix");
        type("number", "ff");
        choose("radix", "16");
        calculate();
        assertEquals(Arrays.asList("二进制 11111111 ", "八进制 377 ", "十进制 255 ", "十六进制 FF "), rows());

        choose("radix", "8");
        calculate();
        assertEquals("请输入8进制的非负整数", toast());
    }

    @Test
    public void astroSignBeginsOnItsDay() {
        open("星座查询", "lifeastro");
        pickDate("date", 1990, 0, 19);
        calculate();
        assertEquals(Arrays.asList("星座 摩羯座 "), rows());
        pickDate("date", 1990, 0, 20);
        calculate();
        assertEquals(Arrays.asList("星座 水瓶座 "), rows());
    }

    @Test
    public void mobileNumberShowsItsSegmentsCarrierAndRegion() throws Exception {
        startServer();
        open("手机归属地", "lifemobile");
        type("mobile", "18605711234");
        calculate();
        await(() -> !rows().isEmpty());
        assertEquals(Arrays.asList("号段 1860571 ", "运营商 中国联通 ", "归属地 浙江 杭州 "), rows());

        type("mobile", "13912345678");
        calculate();
        await(() -> toast() != null);
        assertEquals("未找到该号段", toast());
    }

    @Test
    public void ipAddressShowsTheLocationOfItsRange() throws Exception {
        startServer();
        open("IP地址查询", "lifeip");
        type("ip", "172.20.3.4");
        calculate();
        await(() -> !rows().isEmpty());
        assertEquals(Arrays.asList("所在地 局域网 ", "地址段 172.16.0.0 - 172.31.255.255 "), rows());
    }

    @Test
    public void unreachableServerIsToldInAToast() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(HttpRequest.BASE_URL_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
        }
        open("IP地址查询", "lifeip");
        type("ip", "8.8.8.8");
        calculate();
        await(() -> toast() != null);
        assertEquals("查询失败，请检查网络后重试", toast());
    }
}
