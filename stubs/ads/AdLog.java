// Stand-in for the ads SDK (see README): what the app asked the ad stand-ins to do, in order.
package ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdLog {
    public static final List<String> asked = Collections.synchronizedList(new ArrayList<>());
}
