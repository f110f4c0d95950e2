// Stand-in for Play services' dynamic-link service, which resolves a Firebase Dynamic Link that
// opened the app and is absent from this host: a Robolectric shadow of the library's
// FirebaseDynamicLinks instance, applied by AppTest. A long dynamic link on the app's link domain,
// the form DeepLinkUtil builds, stands for the link in its "link" parameter; any other address is
// no dynamic link, and the answer holds no link.
package standin;

import android.content.Intent;
import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.google.firebase.dynamiclinks.internal.zze")
public class OpenedLinks {
    /** The link domain of the app's Firebase project, as DeepLinkUtil shares it. */
    static final String DOMAIN = "link.portal.example";

    /** Builds no Play services client, as this stand-in answers in its place. */
    @Implementation
    protected void __constructor__(FirebaseApp app, AnalyticsConnector analytics) {
    }

    @Implementation
    protected Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri opened = intent.getData();
        String link = opened != null && DOMAIN.equals(opened.getHost()) ? opened.getQueryParameter("link") : null;
        return Tasks.forResult(link == null ? null
            : new PendingDynamicLinkData(new DynamicLinkData(opened.toString(), link, 0, System.currentTimeMillis(), null, null)));
    }
}
