/*
 * MyBatis mapper for audit tasks: primary-key insert, select, update and delete, plus two
 * size-bounded queries that supply branch and head task lists for assignment.
 */
package com.unionpay.opdept.mchntaudit.orm.mapper;

import com.unionpay.opdept.mchntaudit.orm.bean.AuditTask;

import java.util.List;

public interface AuditTaskMapper {
    int deleteByPrimaryKey(String taskId);

    int insert(AuditTask record);

    int insertSelective(AuditTask record);

    AuditTask selectByPrimaryKey(String taskId);

    /**
     * AssignTaskServiceImpl.assign calls this with a record holding only the task id and its
     * assignment fields.
     */
    int updateByPrimaryKeySelective(AuditTask record);

    int updateByPrimaryKey(AuditTask record);

    List<AuditTask> selectBranchTaskList(int size);
    
    List<AuditTask> selectHeadTaskList(int size);
}
