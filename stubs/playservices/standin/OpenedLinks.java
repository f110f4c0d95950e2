// Stand-in for Play services' dynamic-link service, which resolves a Firebase Dynamic Link that
// opened the app and is absent from this host: a Robolectric shadow of the library's
// FirebaseDynamicLinks instance and of its factory, applied by AppTest. A long dynamic link on the
// app's link domain, the form DeepLinkUtil builds, stands for the link in its "link" parameter;
// any other address is no dynamic link, and the answer holds no link.
package standin;

import android.content.Intent;
import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.common.api.GoogleApi;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(className = "com.google.firebase.dynamiclinks.internal.zze")
public class OpenedLinks {
    /** The link domain of the app's Firebase project, as DeepLinkUtil shares it. */
    static final String DOMAIN = "link.portal.example";

    @Implementation
    protected Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri opened = intent.getData();
        String link = opened != null && DOMAIN.equals(opened.getHost()) ? opened.getQueryParameter("link") : null;
        return Tasks.forResult(link == null ? null
            : new PendingDynamicLinkData(new DynamicLinkData(opened.toString(), link, 0, System.currentTimeMillis(), null, null)));
    }

    /**
     * The library's factory of that instance, which builds it with no Play services client, as
     * this stand-in answers in its place. (A client would register with Play services' handler
     * thread, kept across tests, which dies on the missing Play services version tag.)
     */
    @Implements(className = "com.google.firebase.dynamiclinks.internal.zzf")
    public static class Factory {
        @Implementation
        protected Object create(ComponentContainer container) throws ClassNotFoundException {
            return ReflectionHelpers.callConstructor(Class.forName("com.google.firebase.dynamiclinks.internal.zze"),
                ClassParameter.from(GoogleApi.class, null),
                ClassParameter.from(AnalyticsConnector.class, container.get(AnalyticsConnector.class)));
        }
    }
}
