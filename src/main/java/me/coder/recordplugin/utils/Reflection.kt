/*
 * Calls methods and reads fields by name on any object. The search starts at the object's runtime
 * class and moves up each superclass to Any until a declared member matches. callMethodF derives
 * parameter types from the arguments, while callMethod takes them explicitly, and both end in
 * findMethod.
 */
package me.coder.recordplugin.utils

import java.lang.reflect.Field
import java.lang.reflect.Method

fun Any.callMethodF(name: String, vararg args: Any): Any? {
    // Runtime classes are boxed, so an Int argument gives Integer and will not match a method that
    // takes primitive int. For that case, use callMethod with JavaReflection.INT.
    val argTypes = Array<Class<*>>(args.size) { args[it].javaClass }
    return callMethod(name, argTypes, *args)
}

fun Any.callMethod(name: String, argTypes: Array<Class<*>>, vararg args: Any): Any? {
    val clazz = this.javaClass
    val method = clazz.findMethod(name, argTypes)
    method.isAccessible = true
    return method.invoke(this, *args)
}

fun Any.getField(name: String): Any? {
    val clazz = this.javaClass
    val field = clazz.findField(name)
    field.isAccessible = true
    val value = field.get(this)
    // Accessibility is reset after the read, whereas callMethod leaves it set.
    field.isAccessible = false
    return value
}

private fun Class<*>.findField(name: String): Field {
    try {
        return this.getDeclaredField(name)
    } catch (e: NoSuchFieldException) {
        // The climb ends at Any, after which the lookup fails.
        if (this != Any::class.java) {
            val superclazz = this.superclass
            return superclazz.findField(name)
        }
        throw NoSuchFieldException("No such field: ${this.toString()}::$name}")
    }
}

private fun Class<*>.findMethod(name: String, argTypes: Array<Class<*>>): Method {
    try {
        return this.getDeclaredMethod(name, *argTypes)
    } catch (e: NoSuchMethodException) {
        if (this != Any::class.java) {
            val superclazz = this.superclass
            return superclazz.findMethod(name, argTypes)
        }
        throw NoSuchMethodException("No such method: ${this.toString()}::$name(${arrToString(argTypes)}")
    }
}
