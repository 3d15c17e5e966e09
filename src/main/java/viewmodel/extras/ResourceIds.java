package viewmodel.extras;

public abstract class ResourceIds {
    /**
     * A mutable static int id; any code can reassign it.
     */
    public static int viewId = 2131362541;
}
