/*
 * Calls methods chosen by name through reflection, either on a new instance of a named class or on
 * a given object, and reports success as a boolean. The string entry points first turn parameter
 * text into parallel value and type arrays through getparam_valueandetype, whose map keys
 * paramlist and classtype the callers read back. The array-based methods then look up the public
 * method by exact parameter types and invoke it, and any exception they catch is printed and gives
 * false.
 */
package com.zaldara.TrainManageApplication.utils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class Eeflect {

    /**
     * Returns null instead of throwing when the class cannot be loaded, and the runMethod
     * overloads check for that before creating an instance.
     */
    public Class getClass(String className) {
        Class classobe = null;
        try {
            classobe = Class.forName(className);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return classobe;
    }

    /**
     * Parses a list like "int:3,string:a,stringarrays:x、y" into argument values and types. Items
     * are split on ASCII or full-width commas; an item without ":" is passed as a String. An
     * unsupported type gives null.
     */
    public Map getparam_valueandetype(String paramstr) {
        Object[] value = new Object[0];
        Class[] type = new Class[0];
        Map valueandetype = new HashMap();
        String[] paramlist;
        // An empty string leaves both arrays empty, so the target method is looked up with no
        // parameters.
        if (!paramstr.equals("")) {
            paramlist = paramstr.split(",|，");
            value = new Object[paramlist.length];
            type = new Class[paramlist.length];
            for (int i = 0; i < paramlist.length; i++) {
                // Only the first two pieces after splitting on ":" are read, so "string:a:b"
                // yields "a". For "int:3，stringarrays:x、y" the values are {3, {"x","y"}} and the
                // types are {int.class, String[].class}.
                String[] typeAndValue = paramlist[i].toString().split(":");

                if (typeAndValue.length > 1) {//有参数类型
                    if (typeAndValue[0].equalsIgnoreCase("int")) {
                        // A non-numeric value makes parseInt throw NumberFormatException, which is
                        // caught neither here nor in the string entry points.
                        value[i] = Integer.parseInt(typeAndValue[1]);
                        type[i] = int.class;
                    } else if (typeAndValue[0].equalsIgnoreCase("string")) {
                        value[i] = typeAndValue[1];
                        type[i] = String.class;
                    } else if (typeAndValue[0].equalsIgnoreCase("stringarrays")) {
                        value[i] = typeAndValue[1].split("、");
                        type[i] = String[].class;
                    } else {
                        System.out.println("变量类型不支持，目前只支持int强转，当前变量的类型为：" + typeAndValue[0]);
                        return null;
                    }
                } else {
                    value[i] = paramlist[i];
                    type[i] = paramlist[i].getClass();
                }
            }

        }
        valueandetype.put("paramlist", value);
        valueandetype.put("classtype", type);
        return valueandetype;
    }

    /**
     * A parameter string that cannot be parsed reports false without calling anything.
     */
    public boolean runMethod_classname(String className, String methodName, String param) {
        Map map = getparam_valueandetype(param);
        if (map == null) return false;
        return runMethod(className, methodName, (Object[]) map.get("paramlist"), (Class[]) map.get("classtype"));
    }

    public boolean runMethod(String className, String methodName, Object[] args, Class[] classes) {
        boolean flag = false;
        try {
            Class classobe = getClass(className);
            if (classobe != null) {
                // newInstance needs an accessible no-argument constructor; without one the
                // exception is caught and false is returned.
                Object object = classobe.newInstance();
                // getMethod finds only public methods, inherited ones included, and the types must
                // match exactly, so an int parameter needs int.class rather than Integer.class.
                Method method = classobe.getMethod(methodName, classes);
                method.invoke(object, args);
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public boolean runMethod_classinstance(Object object, String methodName, String param) {
        Map map = getparam_valueandetype(param);
        if (map == null) return false;
        Object[] args = new Object[0];
        Class[] classes = new Class[0];
        if (map != null) {
            args = (Object[]) map.get("paramlist");
            classes = (Class[]) map.get("classtype");
        }
        return runMethod_hasclass(object, methodName, args, classes);
    }

    public boolean runMethod_hasclass(Object object, String methodName, Object[] args, Class[] classes) {
        boolean flag = false;
        try {
            final Class<?> aClass = object.getClass();
            final Method method = aClass.getMethod(methodName, classes);
            // An exception thrown inside the invoked method arrives as an
            // InvocationTargetException, so it also yields false.
            method.invoke(object, args);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Derives parameter types from the runtime classes of args, mapping Integer to int but keeping
     * other wrappers such as Long as boxed types. A null args array looks up a no-argument method,
     * while a null element throws inside the try and returns false.
     */
    public boolean runMethod(String className, String methodName, Object[] args) {
        Class[] classtype = null;
        boolean flag = false;
        try {
            if (args != null) {
                classtype = new Class[args.length];
                for (int i = 0; i < classtype.length; i++) {
                    classtype[i] = args[i].getClass();
                    if (classtype[i].toString().equals("class java.lang.Integer"))
                        classtype[i] = int.class;
                }
            }
            Class classobe = getClass(className);
            if (classobe != null) {
                Object object = classobe.newInstance();
                Method method = classobe.getMethod(methodName, classtype);
                method.invoke(object, args);
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

}
