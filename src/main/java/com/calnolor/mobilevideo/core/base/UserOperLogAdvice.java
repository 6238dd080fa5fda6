/*
 * Spring before-advice that logs, at debug level, each intercepted call's target class, method
 * name, comma-joined arguments and the session's SSO user id and name, but only when an action
 * context with a session is present.
 */
package com.calnolor.mobilevideo.core.base;

import com.opensymphony.xwork2.ActionContext;

import java.lang.reflect.Method;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.aop.MethodBeforeAdvice;

public class UserOperLogAdvice implements MethodBeforeAdvice
{
	private final Log log = LogFactory.getLog(UserOperLogAdvice.class);

	public void before(Method method, Object[] args, Object target) throws Throwable
	{
		// The context is looked up for the current thread and can be null outside a request, which
		// the check below handles.
		ActionContext ac = ActionContext.getContext();
		StringBuffer sb = new StringBuffer();
		sb.append("[");
		// A null argument, or one whose toString throws, leaves an empty slot, e.g. [a,,b].
		if(null != args && args.length > 0){
			for (int i = 0; i < args.length; i++){
				if (args[i] != null) {
					try {
						sb.append(args[i].toString());
					} catch (Exception e) {
						// the slot stays empty and the separator still follows
					}
				}
				// Commas go only between slots, so three arguments give two commas.
				if (i < (args.length - 1)) {
					sb.append(",");
				}
			}
		}
		sb.append("]");
		// Without a context or session nothing is logged, though the argument string has already
		// been built.
		if(ac!=null && ac.getSession()!=null){	        
	        log.debug("UserOperLog[" +
	        		  "class='"+target.getClass()+"'" +
	        		  ", method='"+method.getName()+"'" +
	        		  ", args="+sb.toString()+"'"+
	        		  ", userId='"+ac.getSession().get("_sso_userid")+"'"+
	        		  ", userName='"+ac.getSession().get("_sso_username")+"'"+
	        		  "]");
		}

	}

}
