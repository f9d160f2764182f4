package com.privetix.web.view;

public interface ControllerInvoker {

    /**
     * 执行一个控制器模块内的方法
     *
     * @param what       某个控制器模块的标识
     * @param controller 某个控制器
     */
    void invokeController(int what, Object controller);

}
