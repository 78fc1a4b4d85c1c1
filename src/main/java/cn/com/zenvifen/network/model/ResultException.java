package cn.com.zenvifen.network.model;

/**
 * The request went through but the server answered with an error; msg is its text.
 */
public class ResultException extends RuntimeException {

    private final String msg;

    public ResultException(String msg) {
        super(msg);
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
