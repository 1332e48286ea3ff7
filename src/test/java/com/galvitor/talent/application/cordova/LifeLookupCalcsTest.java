package com.galvitor.talent.application.cordova;

import android.os.Looper;

import com.galvitor.talent.common.net.request.HttpRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import ratesrv.RateServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone number and IP address look-ups against the stand-in server.
 */
public class LifeLookupCalcsTest extends CalcPageTest {
    private RateServer server;

    @Before
    public void start() throws Exception {
        server = new RateServer(0, new File("stubs/ratesrv/rates.txt"));
        server.start();
        System.setProperty(HttpRequest.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void stop() {
        System.clearProperty(HttpRequest.BASE_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void mobileNumberShowsItsSegmentsCarrierAndRegion() throws Exception {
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

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
