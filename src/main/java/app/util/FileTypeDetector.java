package app.util;

import java.util.Arrays;

/*
 *记录常见文件类型对应的file侦测信息，
 *通过读取文件头数据，与之进行比对，实现文件类型的识别
 * */
public abstract class  FileTypeDetector{
    /**
     * 将字节数组转换为Hex字符串
     */
    private  static String toHexString(byte[] bytes){
        StringBuilder builder=new StringBuilder();
        int index=0;
        int len=bytes.length;
        for(int i=0;i<len;i++){
            index=bytes[i]&0xFF;
            String hex=Integer.toHexString(index );
            if(hex.length()==1){
                builder.append("0");
            }
            builder.append(hex);
        }
        return builder.toString();
    }
    /**
     * Signatures are uppercase hex and are tested as prefixes in declaration order; the first
     * match wins.
     */
    public enum FileType{
        PNG("89504E470D0A1A0A"),
        JPEG("FFD8FF"),
        PDF("255044462D312E"),
        BTW("0D0A4261722054656E6465722046"),
        XLS("D0CF11E0"),
        XLSX("504B0304");


        private String hexSignature;//匹配的Hex字符串

        FileType(String hexSignature){
            this.hexSignature=hexSignature;
        }
        public String getSignature(){
            return this.hexSignature;
        }
    }

    /**
     * 探测文件类型
     * @param fileHeader  文件头字节
     * @return 匹配到的文件类型，未匹配时返回 null
     */
    public static  FileType  detectFileType(byte[] fileHeader){
        if(fileHeader==null||fileHeader.length==0) {
            return null;
        }
        FileType fileType=null;
        //如果长度大于28个字节后面的舍弃
         byte[] newArray = fileHeader.length > 28 ? Arrays.copyOf(fileHeader, 28) : fileHeader;
        //转成大写
        String hexString=toHexString(newArray).toUpperCase();
        //以下是用来具体比对查找匹配的类型
        for(FileType fType:FileType.values()){
            String type=fType.getSignature();
            if(hexString.startsWith(type)){
                fileType=fType;
                break;
            }
        }
        return fileType;
    }
}
