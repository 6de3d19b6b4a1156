/*
 * Pairs a target version number with a Vector of SQL statement strings. The setter keeps the
 * caller's own Vector, so later changes to it show through the getter.
 */
package com.dradetia.data;

import java.util.Vector;

public class DBUpdate {
    
    private Vector<String> _sqlStatements;
    private int _version;
    
    public void setSQLStatements(Vector<String> value) {
        _sqlStatements = value;
    }
    
    public Vector<String> getSQLStatements() {
        return _sqlStatements;
    }
    
    public void setVersion(int value) {
        _version = value;
    }
    
    public int getVersion() {
        return _version;
    }

}
