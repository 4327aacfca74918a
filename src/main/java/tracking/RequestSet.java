/*
 * The image requests of one screen: all of them, whether the set is paused, and the ones waiting to
 * start once it resumes.
 */
package tracking;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import loading.LoadRequest;

public final class RequestSet {
    public final Collection<LoadRequest> allRequests = new ArrayList<>();
    public final List<LoadRequest> pendingRequests = new ArrayList<>();
    public boolean paused;
}
