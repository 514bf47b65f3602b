/*
 * Exercises Downloader's refusals and failures, each time waiting for the download error toast to
 * appear. The first test uses link names that resolve to the downloads folder itself or to its
 * parent. The second test cuts a response off after its first chunk and checks that no partial
 * file remains in the public downloads folder. For that, it runs its own one-shot HTTP server on a
 * loopback socket in a background thread.
 */
package com.welreto.conferenceapp.downloader;

import static org.junit.Assert.assertFalse;

import android.os.Environment;

import com.welreto.conferenceapp.Host;
import com.welreto.conferenceapp.R;
import com.welreto.conferenceapp.view.download.model.Download;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {

    @Test
    public void aFileNameThatIsTheDownloadsFolderOrLeadsOutOfItIsRefused() {
        // The last path segments ".." and "." would name the downloads folder's parent and the
        // folder itself.
        for (String link : new String[] {"http://localhost:18080/files/..", "http://localhost:18080/files/."}) {
            // Resetting the toast record for each link makes the wait match this link's toast, not
            // the one left by the previous link.
            ShadowToast.reset();
            new Downloader(RuntimeEnvironment.getApplication(), new Download("x", "y", link)).execute(link);
            // the folder and its parent exist: without the refusal they would be "already downloaded"
            Host.waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.download_error_message).equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void aDownloadCutOffMidwayLeavesNoFileBehind() throws Exception {
        // Port 0 lets the system pick a free port, a backlog of 1 suits the single expected
        // connection, and binding to loopback keeps the server local.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket client = server.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.US_ASCII));
                    // HTTP ends the request headers with an empty line, so reading up to it
                    // consumes the whole request before the reply is sent.
                    while (!request.readLine().isEmpty()) {
                        // the request's header lines
                    }
                    // the first 4 KB chunk of a longer file, then the connection drops
                    OutputStream response = client.getOutputStream();
                    // The chunk size 1000 is hexadecimal, i.e. 4096 bytes, matching the zero bytes
                    // written next. No final zero-size chunk follows, so the client sees the body
                    // end early when the socket closes.
                    response.write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n1000\r\n".getBytes(StandardCharsets.US_ASCII));
                    response.write(new byte[4096]);
                    response.flush();
                } catch (IOException e) {
                    // Runnable cannot throw a checked exception, so the IOException is wrapped.
                    throw new UncheckedIOException(e);
                }
            }).start();
            String link = "http://localhost:" + server.getLocalPort() + "/programme.pdf";
            // The link's last path segment, programme.pdf, is the name looked up in the downloads
            // folder afterwards.
            new Downloader(RuntimeEnvironment.getApplication(), new Download("Program", "", link)).execute(link);
            Host.waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.download_error_message).equals(ShadowToast.getTextOfLatestToast()));
            // After the failure toast, the file must be absent, so partly written data is removed
            // rather than left as a finished download.
            assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "programme.pdf").exists());
        }
    }
}
