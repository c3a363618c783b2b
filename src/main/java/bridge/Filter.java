package bridge;

import resource.Payload;

/**
 * 过滤器
 */
public interface Filter {


    /**
     * 对payload进行处理，返回处理后的payload
     *
     * @param payload 待处理的payload对象
     */
    Payload apply(Payload payload);

}
