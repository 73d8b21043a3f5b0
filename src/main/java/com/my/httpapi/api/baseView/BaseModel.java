/*
 * Base class for models; each instance builds its own ComTransformer in the constructor for
 * subclasses to apply to their streams.
 */
package com.my.httpapi.api.baseView;

import com.my.httpapi.api.baseApi.ComTransformer;

/**
 * Description:Model基类
 */

public abstract class BaseModel {

    /***
     * 线程自动转换类
     */
    protected ComTransformer comTransformer;


    public BaseModel() {
        if (comTransformer == null) {
            comTransformer = new ComTransformer();
        }

    }

}
