package top.onecity.lxh.baselibrary.rxbus;

import java.util.Map;

/**
 * An event of the RxBus: a type code plus either a text or a map of values.
 */
public class MsgEvent<T> {

    private int type;
    private String msg;
    private Map<String, Object> data;

    public MsgEvent(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public MsgEvent(int type, Map<String, Object> data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
