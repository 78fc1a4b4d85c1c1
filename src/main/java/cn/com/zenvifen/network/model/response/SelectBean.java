/*
 * Mutable name and int id pair; until the setters run, getName() returns null and getId() returns
 * 0.
 */
package cn.com.zenvifen.network.model.response;

public class SelectBean {
    private String name;
    private int id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
