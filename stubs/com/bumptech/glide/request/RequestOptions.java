// Stand-in for Glide's request options: the placeholder and error drawables.
package com.bumptech.glide.request;

public class RequestOptions {
    public int placeholder, error;

    public RequestOptions placeholder(int placeholderRes) {
        placeholder = placeholderRes;
        return this;
    }

    public RequestOptions error(int errorRes) {
        error = errorRes;
        return this;
    }

    public RequestOptions b() {
        return this;
    }
}
