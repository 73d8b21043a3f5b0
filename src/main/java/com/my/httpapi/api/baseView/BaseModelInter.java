package com.my.httpapi.api.baseView;

/**
 * Description:所有的Model接口需要继承的
 */

public interface BaseModelInter {


}
