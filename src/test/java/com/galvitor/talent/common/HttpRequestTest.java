package com.galvitor.talent.common;

import com.galvitor.talent.common.net.request.CustomRequest;
import com.galvitor.talent.common.net.request.ExchangeRateRequest;
import com.galvitor.talent.common.net.request.HttpRequest;
import com.galvitor.talent.common.net.response.ApiResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Requests reach a server on this machine; the reply is bound into the ApiResponse. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {

    private HttpServer server;
    private String base;
    /** What the server saw last: method, query and body. */
    private String seen;
    private int replyCode = 200;
    private String reply;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                InputStream in = exchange.getRequestBody();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                int b;
                while ((b = in.read()) != -1) {
                    body.write(b);
                }
                seen = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body.toString("UTF-8");
                byte[] out = reply.getBytes("UTF-8");
                exchange.sendResponseHeaders(replyCode, out.length);
                OutputStream os = exchange.getResponseBody();
                os.write(out);
                os.close();
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(HttpRequest.BASE_URL_PROPERTY, base);
    }

    @After
    public void stopServer() {
        System.clearProperty(HttpRequest.BASE_URL_PROPERTY);
        server.stop(0);
    }

    @Test
    public void pageRequestSendsMethodAndParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("amount", "1 000");
        reply = "plain text";
        ApiResponse response = new ApiResponse();
        new CustomRequest(base + "/calc", "post", params).execute(response);
        assertEquals("POST /calc amount=1+000", seen);
        assertTrue(response.isSuccess());
        assertEquals("plain text", response.getRawData());

        new CustomRequest(base + "/calc", "get", params).execute(new ApiResponse());
        assertEquals("GET /calc?amount=1+000 ", seen);
    }

    @Test
    public void apiRequestBindsJsonReply() {
        reply = "{\"ack\":0,\"msg\":\"fine\"}";
        ApiResponse response = new ApiResponse();
        new ExchangeRateRequest().execute(response);
        assertEquals("GET /rate.php ", seen);
        assertTrue(response.isSuccess());
        assertEquals("fine", response.getMessage());
    }

    @Test
    public void failuresReportTheirAck() {
        reply = "{\"ack\":-1,\"msg\":\"no rates\"}";
        ApiResponse refused = new ApiResponse();
        new ExchangeRateRequest().execute(refused);
        assertFalse(refused.isSuccess());
        assertEquals(ApiResponse.ACK_SERVER_ERROR, refused.getAck());
        assertEquals("no rates", refused.getMessage());

        reply = "<html>";
        ApiResponse unreadable = new ApiResponse();
        new ExchangeRateRequest().execute(unreadable);
        assertEquals(ApiResponse.ACK_JSON_PARSER_EXCEPTION, unreadable.getAck());

        replyCode = 500;
        ApiResponse broken = new ApiResponse();
        new ExchangeRateRequest().execute(broken);
        assertEquals(ApiResponse.ACK_CLIENT_ERROR, broken.getAck());
    }
}
