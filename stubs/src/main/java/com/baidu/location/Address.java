// Stand-in for the Baidu location SDK (com.baidu.location), which no registry here serves: a plain stand-in for a location engine, only the members this app calls, written from its callers. The client keeps its listeners and options but never delivers a fix, as there is no location engine here.
package com.baidu.location;

public class Address {
    public String address;
}
