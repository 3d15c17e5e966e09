package lifecycle.base;

/**
 * Declares nothing of its own. Members come from Component.
 */
public abstract class BaseComponent extends Component {
}
