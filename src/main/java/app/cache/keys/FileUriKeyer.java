package app.cache.keys;

import app.core2.UriChecks;

import files.FilePath;

import request.RequestContext;
import request.RequestContexts;

import uri.Uri;
import uri.UriPaths;

/**
 * Keys file URIs together with the file's last-modified value, so that a changed file gets a new
 * key.
 */
public final class FileUriKeyer implements Keyer {
  @Override
  public String key(Object data, RequestContext requestContext) {
    return fileKey((Uri) data, requestContext);
  }

  public String fileKey(Uri data, RequestContext requestContext) {
    String path;
    // Metadata is read only for a file URI with a path, and only when the context allows it;
    // otherwise no key.
    if (UriChecks.isFile(data) && RequestContexts.shouldKeyFileMetadata(requestContext) && (path = UriPaths.getPath(data)) != null) {
      Long metadata = requestContext.getFileSystem().metadata(FilePath.Factory.parse(FilePath.FACTORY, path, false, 1, null)).getLastModified();
      // Key has the form "<uri>-<lastModified>"; a null timestamp appears as "null".
      return data + "-" + metadata;
    }

    return null;
  }
}
