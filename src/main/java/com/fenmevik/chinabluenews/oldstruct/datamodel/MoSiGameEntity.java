package com.fenmevik.chinabluenews.oldstruct.datamodel;

/**
 * A saved result of an H5 game task (key = task id, value = the result text), kept in the
 * database through MoSiGameEntityDao.
 */
public class MoSiGameEntity {

    private Long id;

    private String key;

    private String value;

    public MoSiGameEntity(Long id, String key, String value) {
        this.id = id;
        this.key = key;
        this.value = value;
    }

    public MoSiGameEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
