// Stand-in for Play services' dynamic-link service, which shortens a Firebase Dynamic Link (and, in
// OpenedLinks, resolves an opened one) and is absent from this host: a Robolectric shadow of
// DynamicLink.Builder, applied by AppTest. It answers buildShortDynamicLink with a short link on
// the requested domain prefix, its last path segment made from the long link that the builder
// describes.
package standin;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import java.util.Collections;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(DynamicLink.Builder.class)
public class ShortLinks {
    @RealObject private DynamicLink.Builder builder;

    @Implementation
    protected Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
        // The long link: the domain prefix with the link and its parameters as its query.
        Uri longLink = builder.buildDynamicLink().getUri();
        String code = Long.toString(longLink.toString().hashCode() & 0xffffffffL, 36);
        Uri shortLink = longLink.buildUpon().clearQuery().appendPath(code).build();
        return Tasks.forResult(new ShortDynamicLink() {
            @Override public Uri getShortLink() { return shortLink; }
            @Override public Uri getPreviewLink() { return shortLink.buildUpon().appendQueryParameter("d", "1").build(); }
            @Override public List<? extends Warning> getWarnings() { return Collections.emptyList(); }
        });
    }
}
