package com.welreto.conferenceapp.downloader;

import com.welreto.conferenceapp.Host;
import com.welreto.conferenceapp.R;
import com.welreto.conferenceapp.view.download.model.Download;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {

    @Test
    public void aFileNameThatIsTheDownloadsFolderOrLeadsOutOfItIsRefused() {
        for (String link : new String[] {"http://localhost:18080/files/..", "http://localhost:18080/files/."}) {
            ShadowToast.reset();
            new Downloader(RuntimeEnvironment.getApplication(), new Download("x", "y", link)).execute(link);
            // the folder and its parent exist: without the refusal they would be "already downloaded"
            Host.waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.download_error_message).equals(ShadowToast.getTextOfLatestToast()));
        }
    }
}
