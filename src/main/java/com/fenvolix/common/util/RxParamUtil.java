/*
 * Wraps a file as one multipart form field, named "file" unless the caller gives a name, with the
 * file's own name as the filename.
 */
package com.fenvolix.common.util;

import java.io.File;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Multipart parts for file uploads.
 */
public class RxParamUtil {

    public static MultipartBody.Part get(File file) {
        return get("file", file);
    }

    public static MultipartBody.Part get(String name, File file) {
        // The type is guessed from the extension: photo.jpg gives image/jpeg, while an unknown one
        // such as data.xyz falls back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        if (type == null) {
            type = "application/octet-stream";
        }
        RequestBody body = RequestBody.create(MediaType.parse(type), file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }
}
