package app.filter;

/**
 * The request a RequestFilter matches and transforms.
 */
public class Request {
}
