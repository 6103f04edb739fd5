/*
 * Drives the game's stream socket, TCP stream and async download against a real loopback server
 * and the default proxy selector, so no traffic leaves the machine. Each test starts the runtime
 * first. Background results reach their callbacks only when bb_asyncevent.g_UpdateAsyncEvents is
 * pumped, so the tests pump it, in a loop bounded by a deadline where the data comes from another
 * thread.
 */
package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A TCP stream as the URL downloader drives it: request lines out, header lines in, the body received in the background. */
@RunWith(RobolectricTestRunner.class)
public class SocketTest {
    /**
     * The loopback address as text serves both for connecting and for building the https address,
     * so every test stays on this machine.
     */
    private final String host = InetAddress.getLoopbackAddress().getHostAddress();

    @Before
    public void startRuntime() {
        GameServices.startRuntime();
    }

    @Test
    public void requestHeadersAndBodyGoBothWays() throws Exception {
        AtomicReference<String> request = new AtomicReference<>();
        // Port 0 lets the system pick a free port, and a backlog of 1 is enough for the single
        // client.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread peer = new Thread(() -> {
                try (Socket client = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
                    // The peer reads exactly three lines: the request line, the Host line, and the
                    // blank line that ends the headers, which reads as an empty string and leaves
                    // the trailing "|" in the expected text.
                    request.set(in.readLine() + "|" + in.readLine() + "|" + in.readLine());
                    OutputStream out = client.getOutputStream();
                    // The header promises 10 body bytes but only 4 go out at first; the pause
                    // before the other 6 splits the body so the background receive must gather
                    // both pieces before it reports.
                    out.write("HTTP/1.0 200 OK\r\nContent-Length: 10\r\n\r\n0123".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                    Thread.sleep(50);
                    out.write("456789".getBytes(StandardCharsets.ISO_8859_1));
                } catch (Exception e) {
                    request.set(e.toString());
                }
            });
            peer.start();

            c_Socket socket = new c_Socket().m_Socket_new("stream");
            c_TcpStream stream = new c_TcpStream().m_TcpStream_new2(socket);
            assertTrue(stream.p_Connect(host, server.getLocalPort()));
            stream.p_WriteLine("GET /kits/home.png HTTP/1.0");
            stream.p_WriteLine("Host: example");
            stream.p_WriteLine("");
            assertEquals("HTTP/1.0 200 OK", stream.p_ReadLine());
            assertEquals("Content-Length: 10", stream.p_ReadLine());
            assertEquals("", stream.p_ReadLine());

            // A 12-byte buffer takes the body at offset 2 with count 10, so 2 + 10 fills it
            // exactly and the first two bytes stay outside the check.
            c_DataBuffer body = new c_DataBuffer().init(12, false);
            int[] received = {-1};
            socket.p_ReceiveAllAsync(body, 2, 10, (data, offset, count, source) -> received[0] = count);
            // The 5-second deadline turns a receive that never completes into a failure instead of
            // a hang; -1 in received marks that the callback has not run yet.
            long until = System.currentTimeMillis() + 5000;
            while (received[0] < 0 && System.currentTimeMillis() < until) {
                bb_asyncevent.g_UpdateAsyncEvents();
                Thread.sleep(5);
            }
            assertEquals(10, received[0]);
            assertEquals("0123456789", body.peekString2(2, 10, "ascii"));
            peer.join(5000);
            // The request is read only after join, so the peer's write to it has finished.
            assertEquals("GET /kits/home.png HTTP/1.0|Host: example|", request.get());

            // The peer closed its side after writing, so a further read yields 0 bytes and
            // end-of-stream reports 1.
            assertEquals(0, stream.p_Read(body, 0, 1));
            assertEquals(1, stream.p_Eof());
            stream.p_Close2();
        }
    }

    @Test
    public void downloadsThatCannotStartReportOnceEachAndLeaveTheEventLoop() {
        List<String> reports = new ArrayList<>();
        c_IOnDownloadUpdate listener = download -> reports.add(download.m_ref + (download.p_Finished() ? " done" : " failed"));
        // Neither address has a path, so neither download can start; the first pump reports both
        // as failed, in creation order.
        new c_AsyncDownload().m_AsyncDownload_new("crest", "http://no-path-given", listener, 1024);
        new c_AsyncDownload().m_AsyncDownload_new("kit", "https://no-path-either", listener, 1024);
        bb_asyncevent.g_UpdateAsyncEvents();
        assertEquals(Arrays.asList("crest failed", "kit failed"), reports);
        // A second pump adds nothing, which shows the failed downloads left the event loop.
        bb_asyncevent.g_UpdateAsyncEvents();
        assertEquals(2, reports.size());
    }

    @Test
    public void anHttpsAddressIsDialledOnTheTlsPortNotAsPlainHttp() {
        // Every stream connection asks the default proxy selector first, which shows the port dialled.
        List<Integer> dialled = new ArrayList<>();
        // The previous selector is put back in finally so later tests see the usual default; it is
        // restored before the pump, so the port must already be recorded by the constructor.
        ProxySelector previous = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                dialled.add(uri.getPort());
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            new c_AsyncDownload().m_AsyncDownload_new("kit", "https://" + host + "/kits/home.png", null, 1024);
        } finally {
            ProxySelector.setDefault(previous);
        }
        bb_asyncevent.g_UpdateAsyncEvents();
        // The address names no port, and the https scheme makes it 443 rather than 80.
        assertEquals(Arrays.asList(443), dialled);
    }

    @Test
    public void connectingWhereNothingListensFails() throws Exception {
        int port;
        // Binding and then closing gives a port on which nothing listens.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        c_TcpStream stream = new c_TcpStream().m_TcpStream_new2(new c_Socket().m_Socket_new("stream"));
        assertFalse(stream.p_Connect(host, port));
        // A write on a stream that never connected moves no bytes.
        assertEquals(0, stream.p_Write(new c_DataBuffer().init(4, false), 0, 4));
        stream.p_Close2();
    }
}
